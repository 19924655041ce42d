package unnamed

import android.view.View

/** Does nothing: the home screen hides its icon when there is no email. */
class NoEmailClickListener private constructor() : View.OnClickListener {
    override fun onClick(view: View?) {
    }

    companion object {
        @JvmField
        val INSTANCE = NoEmailClickListener()
    }
}
