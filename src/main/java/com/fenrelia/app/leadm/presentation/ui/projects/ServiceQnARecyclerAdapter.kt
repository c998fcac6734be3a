/*
 * Shows question-and-answer pairs from a list the caller passes in and this adapter changes
 * directly. clear and addAll don't notify, so the caller must refresh the view afterwards. It
 * reuses the service line row layout, putting the question in the name field and the answer in the
 * description field.
 */
package com.fenrelia.app.leadm.presentation.ui.projects

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemServiceLineBinding
import com.fenrelia.app.leadm.data.remote.model.ServiceQuestionAnswer

/** Rows of the customer's answers about the service: question, then answer. */
class ServiceQnARecyclerAdapter(private val items: ArrayList<ServiceQuestionAnswer>) :
    RecyclerView.Adapter<ServiceQnARecyclerAdapter.ViewHolder>() {
    class ViewHolder(val binding: ItemServiceLineBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemServiceLineBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.itemName.text = items[position].question
        holder.binding.itemDescription.text = items[position].answer
    }

    override fun getItemCount() = items.size
    /**
     * Empties the caller's own list, since the adapter keeps no copy.
     */
    fun clear() = items.clear()
    fun addAll(answers: Collection<ServiceQuestionAnswer>) = items.addAll(answers)
}
