/*
 * Shows a text-input alert dialog whose title, message, starting text, button label and input type
 * are passed in through plain fields by the companion's show, not through an arguments bundle.
 * onCreateDialog builds the dialog, and onResume fills in the text field. A fragment recreated
 * from saved state closes itself at once, because those fields come back as defaults. Closing
 * through dismiss first runs the back-pressed callback while invokeOnBackPressed is true.
 */
package com.torvifen.mc.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.torvifen.mc.core.R
import unnamed.DialogClickListener
import com.torvifen.mc.singleton.getString

class InputDialog: DialogFragment() {

    companion object {

        /**
         * All fields are set before show, because onCreateDialog and onResume read them only once
         * the fragment transaction runs.
         */
        fun show(
            title: String,
            message: String? = null,
            initialValue: String? = null,
            callback: (String) -> Unit,
            fragmentManager: FragmentManager,
            positiveButton: String = getString(R.string.common_ok),
            tag: String = DEFAULT_TAG,
            inputType: Int = InputType.TYPE_CLASS_TEXT,
            onBackPressedCallback: () -> Unit = {}
        ) {
            val self = InputDialog()
            self.initialValue = initialValue
            self.callback = callback
            self.title = title
            self.message = message
            self.positiveButton = positiveButton
            self.inputType = inputType
            self.onBackPressedCallback = onBackPressedCallback
            self.show(fragmentManager, tag)
        }

        private const val DEFAULT_TAG = "INPUT_DIALOG"
    }

    var title: String? = null
    var message: String? = null
    var initialValue: String? = null
    var callback: (String) -> Unit = { _ -> }
    var positiveButton: String? = null
    var inputType = InputType.TYPE_CLASS_TEXT
    var onBackPressedCallback: () -> Unit = {}
    var invokeOnBackPressed = true



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // rebuilt by the system with the defaults, without the texts and the callback that takes the input
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The message is set only when it is non-null, and the positive button gets a
        // DialogClickListener built with this fragment and 0.
        return MaterialAlertDialogBuilder(requireContext()).setCancelable(false)
            .setTitle(title)
            .also { message?.let { m -> it.setMessage(m) } }
            .setView(R.layout.dialog_input)
            .setPositiveButton(positiveButton, DialogClickListener(this, 0))
            .create()
    }

    override fun onResume() {
        super.onResume()
        // This runs in onResume because the layout passed to setView exists only after the dialog
        // is shown. Each resume resets the text to initialValue, replacing whatever was typed.
        val textView = dialog?.findViewById<TextInputEditText>(R.id.input)
        textView?.setText(initialValue)
        textView?.inputType = inputType
    }

    override fun dismiss() {
        // Both branches dismiss, and the flag only decides whether onBackPressedCallback runs
        // first. On the restore path from onCreate, that callback is still the empty default.
        if (invokeOnBackPressed) {
            onBackPressedCallback()
            super.dismiss()
        } else {
            super.dismiss()
        }
    }
}
