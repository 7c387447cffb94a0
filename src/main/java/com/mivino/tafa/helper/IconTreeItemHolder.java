/*
 * Builds a tree-view row from an IconTreeItem, setting its label and icon, and hides the delete
 * button on level-1 nodes. toggle is empty, so expanding or collapsing changes nothing in this
 * row. IconTreeItem is the value both holders read: an icon resource id, a label, a size used as
 * indent depth by ArrowExpandSelectableHeaderHolder, and an Id.
 */
package com.mivino.tafa.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivino.tafa.R;
import com.github.johnkil.print.PrintView;
import com.unnamed.b.atv.model.TreeNode;

public class IconTreeItemHolder extends TreeNode.BaseNodeViewHolder<IconTreeItemHolder.IconTreeItem> {

    private PrintView arrowView;

    private TextView tvValue;

    public IconTreeItemHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(final TreeNode node, IconTreeItem value) {
        final LayoutInflater inflater = LayoutInflater.from(context);

        final View view = inflater.inflate(R.layout.layout_icon_node, null, false);
        tvValue = view.findViewById(R.id.node_value);
        tvValue.setText(value.text);
        final ImageView iconView = view.findViewById(R.id.icon);
        iconView.setImageResource(value.icon);
        arrowView = view.findViewById(R.id.arrow_icon);

        // Only level-1 nodes lose the delete button; nodes at other levels keep it.
        if (node.getLevel() == 1) {
            view.findViewById(R.id.btn_delete).setVisibility(View.GONE);
        }


        return view;
    }

    @Override
    public void toggle(boolean active) {
    }

    public static class IconTreeItem {
        public int icon;
        public String text;
        /**
         * The initialiser's 0 is always replaced by the constructor argument.
         */
        public int size = 0;
        public String Id;

        public IconTreeItem(int icon, String text, int size, String id) {
            this.icon = icon;
            this.text = text;
            this.size = size;
            this.Id = id;
        }


    }
}
