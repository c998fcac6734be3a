/*
 * Draws a payment list that the caller owns and this adapter changes in place. clear and addAll
 * don't notify, so the caller must call a notify method afterwards. The project is the same for
 * every row and only supplies the service name. A tap on a row passes that row's payment to the
 * click wrapper.
 */
package com.fenrelia.app.leadm.presentation.ui.projects

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProjectTransactionItemBinding
import com.fenrelia.app.leadm.data.remote.model.Project
import com.fenrelia.app.leadm.data.remote.model.UserProPayment
import util.DateFormatHelper

/** Rows of the payments requested for a job: amount, date, status and the job's service. */
class RequestedPaymentRecyclerAdapter(
    private val payments: MutableList<UserProPayment>,
    private val project: Project?,
    private val onClickListener: OnClickListener
) : RecyclerView.Adapter<RequestedPaymentRecyclerAdapter.ViewHolder>() {
    class ViewHolder(val binding: ProjectTransactionItemBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * Wraps a lambda so callers can pass the click handler as a single object.
     */
    class OnClickListener(val clickListener: (UserProPayment) -> Unit)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ProjectTransactionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val payment = payments[position]
        /**
         * The amount follows a fixed currency prefix, and a null amount prints as null.
         */
        holder.binding.tvRequestedAmount.text = "\u20B9 ${payment.amount}"
        /**
         * createdOn is passed to DateFormatHelper as it is.
         */
        holder.binding.tvRequestedDate.text = DateFormatHelper.formatDate(payment.createdOn)
        holder.binding.tvStatus.text = payment.status
        /**
         * Uses the request's service when present and falls back to serviceName otherwise; with no
         * project, the field is empty.
         */
        holder.binding.tvServiceName.text = project?.request?.service ?: project?.serviceName
        /**
         * Set on every bind, so a recycled row reports the payment it shows now.
         */
        holder.itemView.setOnClickListener { onClickListener.clickListener(payment) }
    }

    override fun getItemCount() = payments.size
    fun clear() = payments.clear()
    fun addAll(items: Collection<UserProPayment>) = payments.addAll(items)
}
