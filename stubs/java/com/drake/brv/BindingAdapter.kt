/*
 * Stand-in for the BRV list library (com.drake.brv), which no Maven registry serves: a RecyclerView adapter
 * whose item layout is chosen by the model's type, with only the members the app calls.
 */
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.typeOf

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {
    /** Layout of a model's exact class, by its type. */
    val typePool = LinkedHashMap<KType, Any.(Int) -> Int>()

    /** Layout of the models that implement an interface, by its type. */
    val interfacePool = LinkedHashMap<KType, Any.(Int) -> Int>()

    var models: List<Any?>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var onBind: (BindingViewHolder.() -> Unit)? = null

    inline fun <reified M> addType(layout: Int) {
        typePool[typeOf<M>()] = { layout }
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    override fun getItemCount(): Int = models?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val model = models!![position]!!
        for ((type, layout) in typePool + interfacePool) {
            if ((type.classifier as KClass<*>).java.isInstance(model)) return model.layout(position)
        }
        throw IllegalArgumentException("no layout for ${model.javaClass.name}")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.item = models!![position]
        onBind?.invoke(holder)
    }

    class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        var viewBinding: ViewBinding? = null
        internal var item: Any? = null

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = item as M

        /** The item's view binding, made once through the binding class's static bind(View). */
        inline fun <reified B : ViewBinding> getBinding(): B {
            if (viewBinding !is B) {
                viewBinding = B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as B
            }
            return viewBinding as B
        }
    }

    /** Sets [models] (BRV's setter form). */
    fun setItems(items: List<Any?>?) {
        models = items
    }
}
