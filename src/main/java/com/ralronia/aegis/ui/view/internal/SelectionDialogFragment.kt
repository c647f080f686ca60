/*
 * Shows a bottom sheet listing one menu of options: speeds, chapters, tracks or action keys. The
 * creator passes a view type, a selected index as a string and a serializable list through the
 * fragment arguments. onViewCreated reads them back, and the adapter's bind logic branches on the
 * view type. A tap hands the item, its position and the view type to the callback, then dismisses
 * the sheet. The callback is not in the arguments, so it must be set with setActionCallback;
 * onDestroyView clears it.
 */
package com.ralronia.aegis.ui.view.internal

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralronia.aegis.R
import com.ralronia.aegis.core.appinfo.PlayerUtils
import com.ralronia.aegis.core.databinding.ItemBinding
import com.ralronia.aegis.core.databinding.SheetBinding
import com.ralronia.aegis.core.ui.ItemClickListener
import com.ralronia.aegis.media.Chapter

class SelectionDialogFragment : BottomSheetDialogFragment() {
    private var binding: SheetBinding? = null
    private var recyclerView: RecyclerView? = null

    private var viewType: Int? = null
    private var args: String? = null
    private var items: ArrayList<*>? = null

    private var actionCallback: ItemClickListener? = null

    companion object {
        /**
         * Every list entry must be Serializable for putSerializable to store the list.
         */
        fun newInstance(viewType: Int, args: String?, list: ArrayList<*>?) : SelectionDialogFragment {
            return SelectionDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt("view_type", viewType)
                    putString("args", args)
                    putSerializable("list", list)
                }
            }
        }
    }

    fun setActionCallback(callback: ItemClickListener?) {
        actionCallback = callback
    }

    override fun getTheme(): Int {
        return R.style.NoBackgroundDialogTheme
    }

    override fun onStart() {
        super.onStart()

        // The sheet opens fully, and skipCollapsed makes a downward drag hide it instead of
        // stopping half open.
        val behavior = BottomSheetBehavior.from(requireView().parent as View)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
    }

    // Limits the sheet to 60% of the screen width
    private fun adjustSheetWidth(di: DialogInterface) {
        // For example, a 2400-pixel-wide screen gives a 1440-pixel sheet. If the sheet view is
        // missing, nothing changes.
        val sheet = (di as BottomSheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        if (sheet != null) {
            val params = sheet.layoutParams
            params.width = (resources.displayMetrics.widthPixels * 0.6).toInt()
            sheet.layoutParams = params
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Overridden in onStart, which expands the sheet.
        dialog.behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Only in landscape, and only once shown, when the sheet view exists.
            dialog.setOnShowListener { adjustSheetWidth(it) }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SheetBinding.inflate(inflater, container, false)

        // Copies the activity window's layout direction so right-to-left hosts mirror the sheet.
        val hostDirection = requireActivity().window.decorView.layoutDirection
        binding?.root?.setBackgroundResource(R.drawable.vdo_rounded_dialog)
        binding?.root?.layoutDirection = hostDirection
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        recyclerView?.adapter = null
        recyclerView = null
        actionCallback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // getInt returns 0 for a missing key, and type 0 matches no branch, so rows stay blank.
        viewType = arguments?.getInt("view_type")
        args = arguments?.getString("args")
        items = (arguments?.getSerializable("list") as ArrayList<*>?)

        recyclerView = view.findViewById(R.id.list)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = OptionsAdapter(items)
    }

    inner class OptionsAdapter(private val items: ArrayList<*>?) : RecyclerView.Adapter<OptionViewHolder>() {

        override fun getItemCount(): Int = items?.size ?: 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
            return OptionViewHolder(ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
            // viewType here is the fragment's field, not the onCreateViewHolder parameter.
            when(viewType) {
                1 -> {
                    val speedItems = items as List<*>
                    // Whole-number speeds are shown without a fractional part
                    if(((speedItems[position] as Number).toFloat() * 10).toInt().mod(10) != 0)
                        holder.titleView.text = String.format("%sx", speedItems[position])
                    else
                        holder.titleView.text = String.format("%sx",((speedItems[position] as Number).toFloat().toInt()))

                    if(args != null) {
                        // args is an index into the list. Every row with an equal value gets the
                        // check, e.g. "2" over the speed list checks the 1.0 row.
                        if ((speedItems[position] as Number).toFloat() == (speedItems[args!!.toInt()] as Number).toFloat())
                            holder.iconView.visibility = View.VISIBLE
                        else
                            holder.iconView.visibility = View.INVISIBLE
                    }
                }

                2 -> {
                    val chapterItems = items?.filterIsInstance<Chapter>()
                    holder.titleView.text = String.format("%s \u2022 %s ",
                        chapterItems?.get(position)?.title, PlayerUtils.formatSeconds(chapterItems?.get(position)?.startTime!!))
                    holder.iconView.setImageResource(R.drawable.vdo_ic_player_chapter)
                }

                3, 6 -> {
                    val chapterItems = items?.filterIsInstance<PlayerControlViewBase.OptionItem>()
                    holder.titleView.text = chapterItems?.get(position).toString()
                    if(args != null) {
                        // Compares with equals, which for TrackItem compares tracks.
                        if (chapterItems?.get(position) == chapterItems?.get(args!!.toInt())) {
                            holder.iconView.visibility = View.VISIBLE
                        } else {
                            holder.iconView.visibility = View.INVISIBLE
                        }
                    }
                }

                4, 5 -> {
                    val actionItems = items?.filterIsInstance<String>()
                    // Type 4 and 5 entries are action keys; the label and icon are both looked up
                    // by the key.
                    holder.titleView.text = PlayerUtils.getLocalizedLabel(context, actionItems!![position])
                    holder.iconView.setImageResource(PlayerUtils.getMenuIcon(actionItems[position]))
                }
            }
        }
    }

    inner class OptionViewHolder(viewBinding: ItemBinding) : RecyclerView.ViewHolder(viewBinding.root), View.OnClickListener {
        val titleView: TextView = viewBinding.title
        val iconView: ImageView = viewBinding.icon

        init {
            itemView.setOnClickListener(this)
        }
        override fun onClick(view: View?) {
            // Reports the fragment's own list entry and view type for the bound position, then
            // closes the sheet.
            actionCallback?.onItemClick(items?.get(bindingAdapterPosition), bindingAdapterPosition, viewType)
            dismiss()
        }
    }
}
