package dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** The app's alert dialog builder (a themed AlertDialog.Builder). */
class AlertDialogBuilder(context: Context, themeResId: Int) : AlertDialog.Builder(context, themeResId)
