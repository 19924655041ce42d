/*
 * Static helpers that concatenate strings, apply a function to a character, and wrap BouncyCastle
 * digest, provider and Kotlin property-reflection calls.
 */
package unnamed

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty1
import org.bouncycastle.crypto.digests.MD5Digest
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider

object TextUtilsKt {
  /**
   * The three parts are summed before being passed to the digest call, and the addend is added to
   * its result.
   */
  @JvmStatic fun digestWithOffset(part1: Int, part2: Int, part3: Int, digest: MD5Digest, offset: Int, addend: Int): Int = digest.b(part1 + part2 + part3, offset) + addend

  @JvmStatic fun invokeOnChar(sequence: CharSequence, i: Int, function: Function1<Char, *>): Any? = function(sequence[i])

  /**
   * A null message is appended as the text "null", following StringBuilder rules.
   */
  @JvmStatic fun appendMessage(e: Exception, builder: StringBuilder): String = builder.append(e.message).toString()

  @JvmStatic fun concat3(text1: String, text2: String, text3: String) = text1 + text2 + text3

  @JvmStatic fun appendBoolAndString(builder: StringBuilder, flag: Boolean, text: String): String = builder.append(flag).append(text).toString()

  /**
   * The algorithm is registered with the builder's text after the prefix is appended. The caller
   * gets back a new builder containing only the suffix.
   */
  @JvmStatic fun addAlgorithm(builder: StringBuilder, prefix: String, provider: ConfigurableProvider, algorithm: String, suffix: String): StringBuilder { builder.append(prefix).let { provider.addAlgorithm(algorithm, it.toString()) }; return StringBuilder().append(suffix) }

  /**
   * Wraps the owner, name and signature in a mutable property reference, which is then passed
   * through Kotlin's Reflection factory.
   */
  @JvmStatic fun mutableProperty(owner: Class<*>, name: String, signature: String, flags: Int): KMutableProperty1<Any?, Any?> = Reflection.mutableProperty1(MutablePropertyReference1Impl(owner, name, signature, flags))
}
