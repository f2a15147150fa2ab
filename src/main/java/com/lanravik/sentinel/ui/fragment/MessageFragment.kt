/*
 * Shows paged messages in a pull-to-refresh list and opens a dialog with a message's text when it
 * is tapped. Each pager state emission rebuilds the whole list through populateMessageList. A
 * refresh clears the rows and reloads the pager. A separate observer on the source's state ends
 * the refresh spinner.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.lanravik.network.model.Message
import com.lanravik.paging.PagingState
import com.lanravik.sentinel.messageListingBindingModel
import com.lanravik.sentinel.viewmodel.MessagesViewModel
import app.databinding.RefreshableListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.lanravik.sentinel.R

class MessageFragment : BaseFragment() {

    val viewModel by viewModel<MessagesViewModel>()
    /**
     * One builder is reused for every tap; it is only created when a context exists, and tapping
     * before then throws.
     */
    lateinit var alertDialog: AlertDialog.Builder


    override val layoutId: Int
        get() = R.layout.fragment_messages

    override fun onBindingCreated(binding: ViewDataBinding) {
        binding as RefreshableListBinding
        setViewModelGroups(viewModel)

        context?.let {
            alertDialog = AlertDialog.Builder(it)
        }

        binding.refreshLayout.setOnRefreshListener {
            // Clearing first removes stale rows while the reload runs.
            binding.itemList.clear()
            viewModel.pager.refresh()
        }

        viewModel.pager.state.observe(viewLifecycleOwner, Observer {
            populateMessageList(binding, it.items)
        })
        // The pull-to-refresh spinner stops once the load ends: loaded, empty or failed.
        viewModel.pager.source.state.observe(viewLifecycleOwner, Observer {
            if (it !is PagingState.Loading) binding.refreshLayout.isRefreshing = false
        })

    }

    /**
     * A null list adds no models, so the list ends up empty.
     */
    fun populateMessageList(binding: RefreshableListBinding, list: List<Message>?) {
        binding.itemList.withModels {
            list?.forEach {
                messageListingBindingModel {
                    // The message id keys each row so the list can match rows across rebuilds.
                    id(it.messageId)
                    setMessage(it)
                    setOnClick(View.OnClickListener { _ ->
                        val title =
                                "${it.user?.firstName} ${it.user?.lastName} (${it.unit?.blockName} - ${it.unit?.unitNumber})"

                        // Because the builder is shared, each tap overwrites the title, message
                        // and button before show() creates a new dialog.
                        alertDialog.run {
                            setTitle(title)
                            setMessage(it.message)
                            setPositiveButton("OK", DialogOkListener())
                        }
                        alertDialog.show()
                    })
                }
            }
        }
    }


    companion object {
        const val DEFAULT_INDEX = 0
    }
}
