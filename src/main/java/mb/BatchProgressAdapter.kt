/*
 * Shows batch progress entries as switches in a RecyclerView and passes toggles and long presses
 * to one registered callback. setItems replaces the adapter's own list and redraws every row. The
 * holder labels each switch with the name alone in compact mode, or with the name and percent
 * otherwise. Each row captures the callback when it binds, so rows bound before setCallback report
 * nothing until they rebind.
 */
package mb

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch

import androidx.recyclerview.widget.RecyclerView

import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel
import co.khal.oja.R

class BatchProgressAdapter(private val isCompact: Boolean) : RecyclerView.Adapter<BatchProgressViewHolder>() {

    private val items = ArrayList<BatchProgressModel>()
    private var callback: BatchActionCallback? = null

    interface BatchActionCallback {
        fun onItemAction(position: Int, label: String, type: Int, extra: String)
        fun onStatusChanged(value: Boolean, label: String)
    }

    override fun getItemCount() = items.size

    fun setItems(newItems: ArrayList<BatchProgressModel>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BatchProgressViewHolder, position: Int) {
        holder.bind(items[position], callback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchProgressViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_user_profile_batch_item, parent, false
        )
        return BatchProgressViewHolder(view, isCompact)
    }

    fun setCallback(callback: BatchActionCallback) {
        this.callback = callback
    }
}

class BatchProgressViewHolder(view: View, private val isCompact: Boolean) : RecyclerView.ViewHolder(view) {

    /**
     * The inflated layout's root must itself be a Switch, or this cast throws.
     */
    private val statusSwitch = view as Switch

    fun bind(item: BatchProgressModel, callback: BatchProgressAdapter.BatchActionCallback?) {
        statusSwitch.text = if (isCompact) item.name else "${item.name} ${item.progress}%"
        // Removing the old listener first keeps a recycled row from reporting the new item's
        // checked state as a user toggle.
        statusSwitch.setOnCheckedChangeListener(null)
        statusSwitch.isChecked = item.isActive
        statusSwitch.setOnCheckedChangeListener { _, isChecked ->
            callback?.onStatusChanged(isChecked, item.name)
        }
        statusSwitch.setOnLongClickListener {
            // The position is read when the press happens, not when the row binds.
            callback?.onItemAction(bindingAdapterPosition, item.name, item.type, item.code)
            true
        }
    }
}
