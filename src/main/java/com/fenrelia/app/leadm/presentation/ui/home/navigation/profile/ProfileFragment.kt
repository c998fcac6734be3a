/*
 * Drives the profile menu screen for the company picked in the shared home view model and for the
 * session user. onViewCreated binds the layout, observes the picked company to set the toolbar
 * title and switch between the active and blocked layouts, and follows the session for the user
 * name and edited company data. It then copies the session companies into a local list, resets a
 * stored flag and attaches the click handlers. Most menu rows open ProfileActivity with one
 * boolean extra whose key chooses the screen to show, while logout, help, share and email
 * verification act in place.
 */
package com.fenrelia.app.leadm.presentation.ui.home.navigation.profile

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import dagger.hilt.android.AndroidEntryPoint
import app.binding.NavMenuBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.AuthenticationInterceptor
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.presentation.ui.authentication.AuthActivity
import com.fenrelia.app.leadm.presentation.ui.home.HomeActivity
import com.fenrelia.app.leadm.presentation.ui.profile.BankAccountDetailsFragment
import com.fenrelia.app.leadm.presentation.ui.profile.EmailVerificationDialog
import com.fenrelia.app.leadm.presentation.ui.profile.ProfileActivity
import util.ConnectionChecker

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment(R.layout.fragment_more){
    /**
     * Holds the email verification dialog opened most recently, or null if none has been opened
     * yet.
     */
    var dialog: EmailVerificationDialog? = null
    /**
     * Local copy of the session companies, handed to the email verification dialog.
     */
    private val companiesList = mutableListOf<Company>()

    /**
     * Assigned in onViewCreated before any observer or click handler that uses it is registered.
     */
    private lateinit var binding: NavMenuBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = NavMenuBinding.bind(view)

        // A null company leaves the title and both layouts as they already were.
        homeViewModel.selectedCompany.observe(viewLifecycleOwner) {
            if (it != null) {
                (activity as HomeActivity).supportActionBar?.title = "Profile for ${it.name}"

                // A null isBlocked counts as not blocked, so the active layout is shown.
                val isBlocked = (it.isBlocked == true)

                if (isBlocked) {
                    binding.layoutActive.visibility = View.GONE
                    binding.layoutInActive.visibility = View.VISIBLE
                } else {
                    binding.layoutActive.visibility = View.VISIBLE
                    binding.layoutInActive.visibility = View.GONE
                }
            }
        }

        // The name and the picked company follow the session, where the profile screens store what they save.
        sessionManager.authToken.observe(viewLifecycleOwner) { binding.tvUserName.text = it?.name }
        sessionManager.companies.observe(viewLifecycleOwner) { companies ->
            val picked = homeViewModel.selectedCompany.value
            // This re-selects the session copy with the same id only when it differs from the
            // picked one. For example, if the picked company id 7 is named "A" and the session now
            // holds id 7 named "B", "B" becomes selected, while an equal copy causes no new
            // selection.
            companies?.firstOrNull { it.id == picked?.id && it != picked }?.let { homeViewModel.selectCompany(it) }
        }
        binding.tvVersion.text = "Version 281"

        // This reads the session value once, so later changes to the session companies do not
        // reach companiesList until the view is created again.
        setCompanies()

        clearCompany()
        onClickEvents()
    }
    /**
     * Writes false under "isSaved" in the "myPackagePref" preferences on every view creation;
     * apply commits the write asynchronously.
     */
    private fun clearCompany() {
        val sharePref = requireContext().getSharedPreferences("myPackagePref", Context.MODE_PRIVATE)
        val editor = sharePref.edit()
        editor.putBoolean("isSaved", false)
        editor.apply()
    }
    /**
     * Each helper attaches a listener to a different view, so the order of these calls does not
     * change behaviour.
     */
    private fun onClickEvents() {
        onClickVendorId()
        onClickMyCompanies()
        onClickMyReviews()
        onClickLogout()
        onClickWorkbell()
        onClickHelp()
        onClickUser()
        onClickShare()
        onClickMyServices()
        onClickMyTransactions()
        onClickBankDetails()
        onClickBtnSubmitEmail()
        onClickServicePackages()
        onClickServiceLineItems()
    }

    /**
     * The boolean extra key tells ProfileActivity which screen to show; the other navigation rows
     * below follow the same pattern with their own keys.
     */
    private fun onClickVendorId() {
        binding.tvVendorId.setOnClickListener {
            val intent = Intent(activity, ProfileActivity::class.java)
            intent.putExtra("VENDOR_DETAIL_FRAGMENT", true)
            startActivity(intent)
        }
    }

    private fun onClickMyCompanies() {
        binding.tvMyCompanies.setOnClickListener {
            val intent = Intent(activity, ProfileActivity::class.java)
            intent.putExtra("COMPANIES_FRAGMENT", true)
            startActivity(intent)
        }
    }

    /**
     * The session is cleared and the interceptor token blanked before navigating, so later
     * requests do not carry the old token. NEW_TASK with CLEAR_TASK removes the home screens, so
     * pressing back cannot return to them.
     */
    private fun onClickLogout() {
        binding.tvLogout.setOnClickListener {
            sessionManager.clearSession()
            sessionManager.logout()

            AuthenticationInterceptor.setAuthToken("")
            startActivity(Intent(requireContext(), AuthActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
    }

    private fun onClickHelp() {
        binding.tvHelp.setOnClickListener {
            // The dialog's views are looked up on the inflated dialogView after show, since that
            // view is used as the dialog content.
            val dialogView = LayoutInflater.from(activity).inflate(R.layout.desque_support, null, false)

            AlertDialog.Builder(context).setView(dialogView)
                .setTitle("Contact us").setCancelable(true).show()

            val appVersionView = dialogView.findViewById<TextView>(R.id.appVersion)!!
            // Fills the version placeholder in the string resource with the same literal that
            // tvVersion displays.
            appVersionView.text = String.format(activity!!.getString(R.string.version), "281")

            dialogView.findViewById<ImageView>(R.id.callBtn)!!.setOnClickListener {
                // The support number and email address come from string resources, so the call,
                // SMS and email buttons use those values.
                ConnectionChecker.dialNumber(activity!!, activity!!.resources.getString(R.string.support_mobile))
            }

            dialogView.findViewById<ImageView>(R.id.smsBtn)!!.setOnClickListener {
                ConnectionChecker.sendMessage(activity!!, activity!!.resources.getString(R.string.support_mobile), "")
            }

            dialogView.findViewById<ImageView>(R.id.emailBtn)!!.setOnClickListener {
                ConnectionChecker.sendEmail(activity!!, activity!!.resources.getString(R.string.support_email))
            }
        }
    }

    private fun onClickUser() {
        binding.tvUserName.setOnClickListener {
            val intent = Intent(activity, ProfileActivity::class.java)
            intent.putExtra("EDIT_USER_FRAGMENT", true)
            startActivity(intent)
        }
    }

    private fun onClickWorkbell() {
        binding.workbell.setOnClickListener {
            val intent = Intent(activity, ProfileActivity::class.java)
            intent.putExtra("WORKBELL_FRAGMENT", true)
            startActivity(intent)
        }
    }

    private fun onClickMyReviews() {
        binding.tvMyReviews.setOnClickListener {
            val intent = Intent(activity, ProfileActivity::class.java)
            intent.putExtra("REVIEWS_FRAGMENT", true)
            startActivity(intent)
        }
    }

    private fun onClickMyTransactions() {
        binding.tvMyTransactions.setOnClickListener {
            val intent = Intent(activity, ProfileActivity::class.java)
            intent.putExtra("MY_TRANSACTIONS_FRAGMENT", true)
            startActivity(intent)
        }
    }

    private fun onClickServiceLineItems() {
        binding.txtServiceLineItems.setOnClickListener {
            val intent = Intent(activity, ProfileActivity::class.java)
            intent.putExtra("MY_SERVICE_LINE_ITEM_FRAGMENT", true)
            startActivity(intent)
        }
    }

    private fun onClickServicePackages() {
        binding.txtServicePackages.setOnClickListener {
            val intent = Intent(activity, ProfileActivity::class.java)
            intent.putExtra("MY_SERVICE_FRAGMENT", true)
            startActivity(intent)
        }
    }

    private fun onClickMyServices() {
        binding.tvMyServices.setOnClickListener {
            val intent = Intent(activity, ProfileActivity::class.java)
            intent.putExtra("UPLOAD_PROJECT_IMAGE_FRAGMENT", true)
            startActivity(intent)
        }
    }

    /**
     * Sends a plain-text share through the system chooser, so the user picks the receiving app.
     */
    private fun onClickShare() {
        binding.tvShare.setOnClickListener {
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, "Acme Services partner android app! http://partnerapp.example/get")
                type = "text/plain"
            }
            activity?.startActivity(Intent.createChooser(sendIntent, "Share using"))
        }
    }

    private fun onClickBankDetails() {
        binding.tvMyBankAccountDetails.setOnClickListener {
            // The picked company's account, not the one a project screen left in the static setters.
            BankAccountDetailsFragment.setCompanyId(null)
            BankAccountDetailsFragment.setCompanyName(null)
            val intent = Intent(activity, ProfileActivity::class.java)
            intent.putExtra("BANK_ACCOUNT_DETAILS_FRAGMENT", true)
            startActivity(intent)
        }
    }

    private fun onClickBtnSubmitEmail() {
        binding.tvVerifyEmail.setOnClickListener {
            // The dialog is given the companiesList that setCompanies filled when the view was
            // last created.
            dialog = EmailVerificationDialog().create().setData(companiesList)
            dialog?.show(activity!!.supportFragmentManager, "emailVerification")
        }
    }

    private fun setCompanies() {
        // The list is refilled from the session companies on each view creation, so a view
        // rebuilt on the same fragment does not add them twice.
        companiesList.clear()
        // A null or empty session list leaves companiesList empty after the clear above.
        if(!sessionManager.companies.value.isNullOrEmpty()){
            for (company in sessionManager.companies.value!!){
                companiesList.add(company)
            }
        }
    }
}
