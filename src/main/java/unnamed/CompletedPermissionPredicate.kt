/*
 * Groups small static helpers with an RxJava predicate that lets through only permission statuses
 * whose status is COMPLETED.
 */
package unnamed

import com.torvifen.mc.common.rxjava2.PermissionSubject
import io.reactivex.functions.Predicate
import org.bouncycastle.crypto.digests.RIPEMD320Digest

object CompletedPermissionPredicate : Predicate<Any> {

    @JvmStatic
    fun concat(prefix: String, value: Long): String = prefix + value

    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, list: List<*>, suffix: Char): String {
        builder.append(list)
        builder.append(suffix)
        return builder.toString()
    }

    /**
     * The cast throws for any item that is not a StatusPermissions.
     */
    override fun test(t: Any): Boolean =
        (t as PermissionSubject.StatusPermissions).status == PermissionSubject.PermissionStatus.COMPLETED

    @JvmStatic
    fun rotateSum(x: Int, y: Int, digest: RIPEMD320Digest, shift: Int, addend: Int): Int =
        digest.RL(x + y, shift) + addend
}
