/*
 * Exposes the internal toChannel as a suspend extension, returning the same destination channel
 * passed in.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.toChannel

suspend fun <E, C : SendChannel<E>> ReceiveChannel<E>.ToChannelContinuation(params: C): C = toChannel(params)
