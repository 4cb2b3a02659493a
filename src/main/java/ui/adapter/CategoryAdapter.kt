/*
 * Shows a list of CategoryModel names as rows of an inflated binding and reports a tapped row to a
 * ClickListener as its position string.
 */
package ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CategoriesViewBinding
import app.listeners.ClickListener
import app.model.CategoryModel
import com.liveearth.satellite.gps.navigation.maps.R
import progress.ShimmerFrame

/**
 * getItemCount and binding read catList directly, so changes to it appear only after the adapter
 * is notified.
 */
class CategoryAdapter(var catList: ArrayList<CategoryModel>, var context: Context,  var clickCallback: ClickListener,) :
RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>(){

    inner class CategoryViewHolder(val customLayoutBinding: CategoriesViewBinding)
        : RecyclerView.ViewHolder(customLayoutBinding.root)

    /**
     * The binding is inflated with attachToParent set to false because RecyclerView attaches the
     * row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(
            CategoriesViewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return catList.size
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val shimmerFrame = ShimmerFrame(context)
        shimmerFrame.setColors(R.color.lite_purple, R.color.card_view, R.color.white)
        shimmerFrame.build()
        shimmerFrame.setCornerRadius(5f)
        shimmerFrame.start()
        holder.customLayoutBinding.text.text = catList[position].name
        holder.customLayoutBinding.root.setOnClickListener {
            // The position is captured when the row is bound, so tapping the third row sends "2".
            clickCallback.onCLick(position.toString())

        }
    }


}
