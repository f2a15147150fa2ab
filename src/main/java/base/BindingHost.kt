package base

import androidx.databinding.ViewDataBinding

/**
 * A screen that inflates its content from a data-binding layout.
 */
interface BindingHost<VB : ViewDataBinding> {
    val layoutId: Int
}
