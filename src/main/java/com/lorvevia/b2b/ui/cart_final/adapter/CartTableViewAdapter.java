/*
 * Feeds a TableView with cell, column-header, row-header and corner views inflated from fixed
 * layouts, and fills them with String.valueOf of the data held in CellModel, ColumnHeaderModel or
 * RowHeaderModel items. Every view-type method returns 0, so each kind has a single holder class
 * and the viewType argument of the create methods is ignored. Create methods build holders that
 * look up their child views once. Bind methods cast the item to the matching model and holder, set
 * the text and, for cells and column headers, reset the container width so a recycled view resizes
 * to its new text.
 */
package com.lorvevia.b2b.ui.cart_final.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.lorvevia.b2b.R;
import com.lorvevia.b2b.ui.cart_final.model.CellModel;
import com.lorvevia.b2b.ui.cart_final.model.ColumnHeaderModel;
import com.lorvevia.b2b.ui.cart_final.model.RowHeaderModel;

public class CartTableViewAdapter extends AbstractTableAdapter {

    @Override
    public AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View layout = layoutInflater.inflate(R.layout.table_view_cell_layout, parent, false);

        // Create a CellViewHolder
        return new CellViewHolder(layout);
    }

    /**
     * Expects a CellModel: a null item throws NullPointerException at the data read, while null
     * data shows as the text "null".
     */
    @Override
    public void onBindCellViewHolder(@NonNull AbstractViewHolder holder, @Nullable Object cellItemModel, int columnPosition, int rowPosition) {
        // Get the model
        CellModel cellModel = (CellModel) cellItemModel;

        // Get the holder to update cell item views
        CellViewHolder viewHolder = (CellViewHolder) holder;

        Object data = cellModel.data;
        viewHolder.dataText.setText(String.valueOf(data));

        // Resetting to WRAP_CONTENT and requesting layout makes a recycled cell size itself to the
        // new text, for example "12" after "1,250.00", instead of keeping the old width.
        viewHolder.container.getLayoutParams().width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        viewHolder.dataText.requestLayout();
    }

    @Override
    public AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View layout = layoutInflater.inflate(R.layout.table_view_column_header_layout, parent, false);

        // Create a ColumnHeaderViewHolder
        return new ColumnHeaderViewHolder(layout);
    }

    /**
     * Only ColumnHeaderModel is accepted; a plain CellModel here throws ClassCastException even
     * though it shares the data field.
     */
    @Override
    public void onBindColumnHeaderViewHolder(@NonNull AbstractViewHolder holder, @Nullable Object columnHeaderItemModel, int columnPosition) {
        // Get the model
        ColumnHeaderModel columnHeaderModel = (ColumnHeaderModel) columnHeaderItemModel;

        // Get the holder to update column header item views
        ColumnHeaderViewHolder viewHolder = (ColumnHeaderViewHolder) holder;

        Object data = columnHeaderModel.data;
        viewHolder.textView.setText(String.valueOf(data));
        viewHolder.container.getLayoutParams().width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        viewHolder.textView.requestLayout();
    }

    @Override
    public AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View layout = layoutInflater.inflate(R.layout.table_view_row_header_layout, parent, false);
        return new RowHeaderViewHolder(layout);
    }

    /**
     * Unlike cells and column headers, the row header keeps whatever width it had; only its text
     * changes.
     */
    @Override
    public void onBindRowHeaderViewHolder(@NonNull AbstractViewHolder holder, @Nullable Object rowHeaderItemModel, int rowPosition) {

        // Get the holder to update row header item text
        RowHeaderViewHolder rowHeaderViewHolder = (RowHeaderViewHolder) holder;
        RowHeaderModel rowHeaderModel = (RowHeaderModel) rowHeaderItemModel;

        Object data = rowHeaderModel.data;
        rowHeaderViewHolder.textView.setText(String.valueOf(data));
    }

    @Override
    public View onCreateCornerView(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return layoutInflater.inflate(R.layout.table_view_corner_layout, parent, false);
    }

    @Override
    public int getRowHeaderItemViewType(int rowPosition) {
        return 0;
    }

    @Override
    public int getColumnHeaderItemViewType(int columnPosition) {
        return 0;
    }

    /**
     * Returning 0 for every column keeps one cell holder type across the whole table, which is why
     * onCreateCellViewHolder does not look at viewType.
     */
    @Override
    public int getCellItemViewType(int columnPosition) {
        return 0;
    }

    /**
     * Caches the container and text views; both ids must exist in the column header layout, or
     * these fields are null and binding throws.
     */
    public static class ColumnHeaderViewHolder extends AbstractViewHolder {
        public final AppCompatTextView textView;
        public final RelativeLayout container;

        public ColumnHeaderViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.column_header_container);
            textView = itemView.findViewById(R.id.column_header_textView);
        }
    }

    /**
     * Holds only the text view, since row headers have no container whose width is reset.
     */
    public static class RowHeaderViewHolder extends AbstractViewHolder {
        public final AppCompatTextView textView;

        public RowHeaderViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.row_header_textView);
        }
    }

    /**
     * Keeps the container for width resets and dataText for the value; the ids must be present in
     * the cell layout.
     */
    public static class CellViewHolder extends AbstractViewHolder {
        public final RelativeLayout container;
        public final AppCompatTextView dataText;

        public CellViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.cell_container);
            dataText = itemView.findViewById(R.id.cell_data);
        }
    }
}
