/*
 * Draws a header row in a tree view for an IconTreeItem: label, icon, and an arrow indented by the
 * item's size. Only non-leaf nodes get a click listener that expands or collapses them through the
 * tree view. The tree then calls toggle to swap the arrow glyph and toggleSelectionMode to show or
 * hide the checkbox. Both rely on the fields that createNodeView fills, so it has to run first.
 */
package com.mivino.tafa.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivino.tafa.R;
import com.mivino.tafa.utilities.AppFonts;
import com.github.johnkil.print.PrintView;
import com.unnamed.b.atv.model.TreeNode;

public class ArrowExpandSelectableHeaderHolder extends TreeNode.BaseNodeViewHolder<IconTreeItemHolder.IconTreeItem> {

    private PrintView arrowView;


    private CheckBox nodeSelector;
    private TextView tvValue;

    public ArrowExpandSelectableHeaderHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(final TreeNode node, IconTreeItemHolder.IconTreeItem value) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.layout_selectable_header, null, false);
        nodeSelector = view.findViewById(R.id.node_selector);
        tvValue = view.findViewById(R.id.node_value);
        tvValue.setText(value.text);
        tvValue.setTypeface(AppFonts.Oswald_Regular);
        final ImageView iconView = view.findViewById(R.id.icon);
        iconView.setImageResource(value.icon);

        arrowView = view.findViewById(R.id.arrow_icon);
        // Indent the arrow according to the node depth
        arrowView.setPadding(value.size * 45, 10, 10, 10);
        // Both leaf branches hide the arrow with INVISIBLE, which keeps its space so labels stay
        // aligned; leaves get no listener and never toggle.
        if (node.isLeaf() && !node.isLastChild()) {
            arrowView.setVisibility(View.INVISIBLE);

        } else if (node.isLeaf() && node.isLastChild()) {
            arrowView.setVisibility(View.INVISIBLE);

        } else {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // tView is the tree view that owns this holder.
                    tView.toggleNode(node);
                }

            });
        }

        return view;

    }

    @Override
    public void toggle(boolean active) {
        // Expanded (active) shows the down arrow, collapsed shows the right arrow.
        arrowView.setIconText(context.getResources().getString(active ? R.string.ic_keyboard_arrow_down : R.string.ic_keyboard_arrow_right));
    }

    @Override
    public void toggleSelectionMode(boolean editModeEnabled) {
        nodeSelector.setVisibility(editModeEnabled ? View.VISIBLE : View.GONE);
        // The checkbox is re-synced with the node's selection state each time the mode changes.
        nodeSelector.setChecked(mNode.isSelected());
    }


}
