package com.fenrelia.app.leadm.data.remote.services

import retrofit2.Response
import retrofit2.http.*

/** The app's backend API (Retrofit). Paths are answered by the stand-in server in stubs/server. */
interface HtrServices {
    // --- auth, companies, users (core) ---

    // --- home, dashboard, leads, projects ---

    // --- estimates, invoices, line items ---

    // --- work orders, schedules ---

    // --- opportunities, wallet, payments ---

    // --- profile, packages, services ---
}
