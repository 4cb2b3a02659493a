package app.location

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ContextMenu
import android.view.View
import app.binding.PremiumDialogBinding
import billing.BillingManager

/** The premium offer: removing the ads through the purchase, or closing. */
class PurchaseDialog(context: Context, private val billingManager: BillingManager) : Dialog(context),
    View.OnCreateContextMenuListener {
    lateinit var binding: PremiumDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PremiumDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.cross.setOnClickListener { dismiss() }
        binding.linearLayout2.setOnClickListener {
            billingManager.startPurchase()
            dismiss()
        }
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {}
}
