package com.fenrelia.app.leadm.data.remote.requests

/** Request body of cancelWorkOrder: the chosen reason and the user's own words. */
class CancellationForm(var reason: String? = null, var message: String? = null)
