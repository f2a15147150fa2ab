package com.lanravik.sentinel.ui.fragment

import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import com.lanravik.sentinel.util.setOnEditorDoneListener

/**
 * Focuses this field and opens the soft keyboard for it.
 */
fun EditText.showKeyboard() = com.lanravik.sentinel.util.showKeyboard(context, this)

/**
 * Runs action when the keyboard's Done key is pressed in this field.
 */
fun AppCompatEditText.setOnDoneAction(action: () -> Unit) = setOnEditorDoneListener(action)
