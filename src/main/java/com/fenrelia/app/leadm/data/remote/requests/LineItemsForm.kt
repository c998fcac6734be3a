package com.fenrelia.app.leadm.data.remote.requests

import com.fenrelia.app.leadm.data.remote.model.LineItemLink

/** Request body of updateLineItemsInWorkOrder: the work order's new line items. */
class LineItemsForm(var lineItems: List<LineItemLink>? = null)
