/*
 * Groups a predicate for editor actions with static helpers for building strings, checking
 * arguments and doing arithmetic. The predicate passes only Done actions from a text view, and the
 * helpers do not depend on it or on each other.
 */
package unnamed

import android.view.inputmethod.EditorInfo
import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent
import io.reactivex.functions.Predicate
import kotlin.jvm.internal.Intrinsics
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider

internal object ImeActionPredicate : Predicate<Any?> {
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, first: String?, second: String?, third: String?): String {
        // StringBuilder.append turns a null String into the text "null", so null arguments appear
        // literally in the result.
        builder.append(first)
        builder.append(second)
        builder.append(third)
        return builder.toString()
    }

    @JvmStatic
    fun checkParametersNotNull(
        first: String?,
        firstName: String,
        second: String?,
        secondName: String,
        third: String?,
        thirdName: String
    ) {
        // Each checkNotNullParameter call throws NullPointerException naming the parameter when
        // its value is null, and the checks run in the order first, second, third.
        Intrinsics.checkNotNullParameter(first, firstName)
        Intrinsics.checkNotNullParameter(second, secondName)
        Intrinsics.checkNotNullParameter(third, thirdName)
    }

    @JvmStatic
    fun appendAndAddAlgorithm(
        builder: StringBuilder,
        first: String?,
        second: String?,
        provider: ConfigurableProvider,
        key: String?
    ) {
        builder.append(first)
        builder.append(second)
        // Registers the joined text under key; with first "A" and second "B", the value is "AB".
        provider.addAlgorithm(key, builder.toString())
    }

    /**
     * Events other than TextViewEditorActionEvent cause a ClassCastException instead of returning
     * false.
     */
    override fun test(it: Any): Boolean =
        (it as TextViewEditorActionEvent).actionId() == EditorInfo.IME_ACTION_DONE

    @JvmStatic
    fun multiplyAdd(factor: Int, multiplier: Int, first: Int, second: Int): Int {
        // With factor 31, multiplier 3, first 4 and second 5 the result is 93 + 4 + 5 = 102; the
        // arithmetic is plain Int and wraps on overflow.
        return factor * multiplier + first + second
    }
}
