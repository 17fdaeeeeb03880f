/*
 * Shows a custom untitled dialog with a text field and two buttons, and passes the typed text to
 * the action given at construction when OK is pressed.
 */
package com.brasania.discover.androidagent.ui.experimental

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.brasania.discover.androidagent.R

/** Restored by the fragment manager (after a rotation, say), it has no action: OK only closes it. */
class ExperimentalDialog(val action : (String) -> Unit = {}) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Fails fast if the fragment is not attached, since the dialog needs the activity as its
        // context.
        val activity = activity ?: throw IllegalStateException(
            "Activity canot be nul"
        )
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_experimental)
        // A transparent window background leaves only the layout's own drawing visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val editText = dialog.findViewById<EditText>(R.id.username_tv)
        val closeButton = dialog.findViewById<Button>(R.id.close_btn)
        val okButton = dialog.findViewById<Button>(R.id.ok_btn)
        closeButton.setOnClickListener {
            dialog.dismiss()
        }
        okButton.setOnClickListener {
            // The text is passed as typed, even when empty, and the action runs before the dialog
            // closes.
            action(editText.text.toString())
            dialog.dismiss()
        }
        return dialog
    }

}
