/*
 * Checks under Robolectric that every class in app/binding can be built against the layout the app
 * uses for it. Each class either has its static inflate(LayoutInflater, ViewGroup, boolean)
 * called, or, if it is listed in bindOnly, gets the mapped layout inflated and its root passed to
 * static bind(View). Both paths share one inflater, themed with AppTheme, whose Factory2 turns
 * every FragmentContainerView tag into a bare container that keeps only its id. Each failure
 * becomes one "Name: error" line, and the whole list is compared at the end, so one run reports
 * every broken class at once.
 */
package com.fenrelia.app.leadm.build

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentContainerView
import androidx.test.core.app.ApplicationProvider
import com.fenrelia.app.leadm.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * Namespace of the android: attributes, used to read android:id from a FragmentContainerView tag.
 */
private const val ANDROID = "http://schemas.android.com/apk/res/android"

/** Every binding class binds the layout the app inflates for it: a view missing from a layout fails this test. */
@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    /** Bindings that have only bind(): the layout each one's screen or parent binding inflates. */
    private val bindOnly = mapOf(
        "BankDetailsBinding" to R.layout.fragment_bank_details,
        "BillingBinding" to R.layout.layout_billing,
        "CompanyDetailBinding" to R.layout.fragment_company_detail,
        "CompanyListBinding" to R.layout.fragment_company_list,
        "ContactFormBinding" to R.layout.fragment_edit_user,
        "EstimateDetailBinding" to R.layout.fragment_estimate_detail,
        "EstimateTotalsBinding" to R.layout.layout_estimate_totals,
        "HomeDashboardBinding" to R.layout.fragment_dashboard,
        "LeadDetailBinding" to R.layout.fragment_lead_detail,
        "LogoutBinding" to R.layout.fragment_verification,
        "NavBarBinding" to R.layout.layout_navbar,
        "NavMenuBinding" to R.layout.fragment_more,
        "OrderDetailIconsBinding" to R.layout.layout_order_detail_icons,
        "OtpLoginBinding" to R.layout.fragment_verify_otp_signin,
        "FragmentVerifyOtpSignupBinding" to R.layout.fragment_verify_otp_signup,
        "PaymentsBinding" to R.layout.fragment_payment_detail,
        "ProfileFormBinding" to R.layout.fragment_vendor_detail,
        "ProjectListBinding" to R.layout.fragment_opportnuities,
        "FragmentProjectListBinding" to R.layout.fragment_project_list,
        "RegisterBinding" to R.layout.fragment_otp_signin,
        "RequestedPaymentsBinding" to R.layout.fragment_requested_payment_list,
        "ReviewsBinding" to R.layout.fragment_reviews,
        "ScheduleListBinding" to R.layout.layout_schedule_list,
        "SchedulesBinding" to R.layout.fragment_schedules,
        "FragmentSchedulesListBinding" to R.layout.fragment_schedules_list,
        "SignUpBinding" to R.layout.fragment_hubspot_signup,
        "FragmentLandingBinding" to R.layout.fragment_landing,
        "SignUpFormBinding" to R.layout.fragment_signup,
        "StatusIconsBinding" to R.layout.layout_status_icons,
        "SupervisorBinding" to R.layout.layout_supervisor,
        "TabsPagerBinding" to R.layout.fragment_leads,
        "TotalsBinding" to R.layout.layout_totals,
        "WalletListBinding" to R.layout.fragment_wallet,
        "WalletRechargeBinding" to R.layout.fragment_payment,
        "WorkbellButtonBinding" to R.layout.layout_workbell_button,
        "WorkbellOtpBinding" to R.layout.fragment_workbell_otp,
        "WorkbellPhoneBinding" to R.layout.fragment_workbell_phone,
        "WorkorderFragmentBinding" to R.layout.fragment_workorder,
        "WorkorderListBinding" to R.layout.layout_workorder_list
    )

    @Test
    fun everyLayoutBindsThroughItsBindingClass() {
        // The AppTheme wrapper lets layouts that use theme attributes resolve them during
        // inflation.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        // nav hosts are created without their graph: the screens they host are tested with their activities
        val inflater = LayoutInflater.from(context).cloneInContext(context).apply {
            // The factory goes on a clone so the shared inflater from the context keeps its own
            // setup. A LayoutInflater takes a factory only once, and a fresh clone has none set
            // yet.
            factory2 = object : LayoutInflater.Factory2 {
                // Only the FragmentContainerView tag is handled. The container is built with just
                // the tag's android:id, or View.NO_ID if it has none, so no fragment or graph
                // named in the tag is created, while a binding that looks the container up by id
                // still finds it. Returning null for every other tag leaves it to the normal
                // inflation path.
                override fun onCreateView(parent: View?, name: String, ctx: Context, attrs: AttributeSet): View? =
                    if (name != FragmentContainerView::class.java.name) null
                    else FragmentContainerView(ctx).apply { id = attrs.getAttributeResourceValue(ANDROID, "id", View.NO_ID) }
                // The overload without a parent also defers every tag to normal inflation.
                override fun onCreateView(name: String, ctx: Context, attrs: AttributeSet): View? = null
            }
        }
        // This parent only supplies layout params for inflation with attachToRoot false; no view
        // is ever added to it.
        val parent = FrameLayout(context)
        // nothing in the app binds RecyclerBinding, so it has no layout
        val names = File("../src/main/java/app/binding").list()!!.map { it.removeSuffix(".java") }.filter { it != "RecyclerBinding" }.sorted()
        // mapNotNull keeps one message per failing class. Class.forName sits outside runCatching,
        // so a file name with no matching class stops the whole test instead of adding a line.
        val failures = names.mapNotNull { name ->
            val cls = Class.forName("app.binding.$name")
            // Method.invoke wraps an exception thrown by inflate or bind in
            // InvocationTargetException, so the message uses its cause. A reflection error such as
            // NoSuchMethodException has no cause and is reported as itself.
            runCatching {
                // A class missing from bindOnly must have the static inflate method.
                val layout = bindOnly[name]
                if (layout == null) {
                    // The third parameter type is the primitive boolean class; the boxed
                    // java.lang.Boolean would not match the method's signature, and getMethod
                    // would throw.
                    cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                        .invoke(null, inflater, parent, false)
                } else {
                    // bind receives the root of the layout the app inflates for this binding, so
                    // an id the binding needs but the layout lacks fails here.
                    cls.getMethod("bind", View::class.java).invoke(null, inflater.inflate(layout, parent, false))
                }
            }.exceptionOrNull()?.let { "$name: ${(it.cause ?: it)}" }
        }
        // Comparing the joined messages, rather than asserting per class, puts every failing class
        // in the failure output, one per line, in sorted name order.
        assertEquals("", failures.joinToString("\n"))
    }
}
