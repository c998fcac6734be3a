package decoration

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

/** A divider between line item rows. */
class LineItemDividerDecoration(context: Context?) : DividerItemDecoration(context!!, VERTICAL)
