package app.location

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding.PremiumDialogBinding
import billing.BillingManager
import app.navigation.EvStationMenuClickRouter
import app.navigation.OsmMenuClickRouter

/** The premium offer: removing the ads through the purchase, or closing. */
class PurchaseDialog(context: Context, private val billingManager: BillingManager) : Dialog(context) {
    lateinit var binding: PremiumDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PremiumDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.cross.setOnClickListener(EvStationMenuClickRouter(this, 5))
        binding.linearLayout2.setOnClickListener(OsmMenuClickRouter(this, 6))
    }

    companion object {
        /** The buy button: starts the purchase and closes. */
        @JvmStatic
        fun onLayoutClick(dialog: PurchaseDialog, v: View) {
            dialog.billingManager.startPurchase()
            dialog.dismiss()
        }

        /** The offer card does what its buy button does. */
        @JvmStatic
        fun onCardClick(dialog: PurchaseDialog, v: View) {
            onLayoutClick(dialog, v)
        }

        /** The cross: closes. */
        @JvmStatic
        fun onIconClick(dialog: PurchaseDialog, v: View) {
            dialog.dismiss()
        }
    }
}
