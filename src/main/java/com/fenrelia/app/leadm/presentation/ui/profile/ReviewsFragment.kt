/*
 * Loads and lists the reviews of the session company. The observer is set up first.
 * getCompanyReviews runs only when sessionCompany yields a company with an id; otherwise nothing
 * is requested and no rows appear.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ReviewItemBinding
import app.binding.ReviewsBinding
import com.fenrelia.app.leadm.R
import util.DateFormatHelper
import util.ResourceStatus

/** The reviews customers gave the pro's company. */
class ReviewsFragment : Hilt_ReviewsFragment(R.layout.fragment_reviews) {
    private val viewModel: ProfileViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ReviewsBinding.bind(view)
        binding.reviewsRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        viewModel.reviewsResult.observe(viewLifecycleOwner) { event ->
            val result = event.content ?: return@observe
            // Loading results are skipped, and there is no progress indicator on this screen.
            if (result.status == ResourceStatus.LOADING) return@observe
            // Reviews sit inside a nested content list, and a null at any level gives an empty
            // list and the no-reviews text.
            val reviews = result.data?.reviews?.content.orEmpty()
            binding.noReviews.visibility = if (reviews.isEmpty()) View.VISIBLE else View.GONE
            // A new adapter is built per result, and its row-tap lambda is empty, so rows are
            // display-only.
            binding.reviewsRecyclerview.adapter = GenericAdapterViewBinding(reviews, ReviewItemBinding::inflate, { row, review ->
                row.userNameTV.text = review.customerName
                // A missing rating shows as zero stars.
                row.commentRatingBar.rating = review.rating?.toFloat() ?: 0f
                row.commentTV.text = review.comment
                row.dateTV.text = DateFormatHelper.formatDate(review.createdOn)
                row.serviceTV.text = review.serviceName
            }) { }
        }
        sessionCompany()?.id?.let { viewModel.getCompanyReviews(it) }
    }
}
