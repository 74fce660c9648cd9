// Stand-in for com.evrencoskun.tableview (AbstractTableAdapter): holds the table's column headers,
// row headers and cells and lets the subclass create and bind their views; not the original code.
package com.evrencoskun.tableview.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import java.util.Collections;
import java.util.List;

/**
 * Untyped in this stub: items are plain Objects in wildcard lists, whereas the library's
 * AbstractTableAdapter takes three type parameters, one each for column header, row header and
 * cell items.
 */
public abstract class AbstractTableAdapter {

    private List<?> columnHeaderItems = Collections.emptyList();
    private List<?> rowHeaderItems = Collections.emptyList();
    private List<? extends List<?>> cellItems = Collections.emptyList();
    private TableView tableView;

    public abstract AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCellViewHolder(@NonNull AbstractViewHolder holder, @Nullable Object cellItemModel,
                           int columnPosition, int rowPosition);

    public abstract AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindColumnHeaderViewHolder(@NonNull AbstractViewHolder holder, @Nullable Object columnHeaderItemModel,
                           int columnPosition);

    public abstract AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindRowHeaderViewHolder(@NonNull AbstractViewHolder holder, @Nullable Object rowHeaderItemModel,
                           int rowPosition);

    public abstract View onCreateCornerView(ViewGroup parent);

    public abstract int getRowHeaderItemViewType(int rowPosition);

    public abstract int getColumnHeaderItemViewType(int columnPosition);

    public abstract int getCellItemViewType(int columnPosition);

    /** Replaces all data; the table shows it at once. Null lists count as empty. */
    public void setAllItems(@Nullable List<?> columnHeaderItems, @Nullable List<?> rowHeaderItems,
                            @Nullable List<? extends List<?>> cellItems) {
        this.columnHeaderItems = columnHeaderItems != null ? columnHeaderItems : Collections.emptyList();
        this.rowHeaderItems = rowHeaderItems != null ? rowHeaderItems : Collections.<Object>emptyList();
        this.cellItems = cellItems != null ? cellItems : Collections.<List<?>>emptyList();
        if (tableView != null) {
            tableView.onDataChanged();
        }
    }

    public List<?> getColumnHeaderItems() {
        return columnHeaderItems;
    }

    public List<?> getRowHeaderItems() {
        return rowHeaderItems;
    }

    public List<? extends List<?>> getCellItems() {
        return cellItems;
    }

    public int getColumnCount() {
        return columnHeaderItems.size();
    }

    public int getRowCount() {
        return Math.max(rowHeaderItems.size(), cellItems.size());
    }

    /** The cell at (column, row), or null when that row is shorter. */
    @Nullable
    public Object getCellItem(int columnPosition, int rowPosition) {
        if (rowPosition < 0 || rowPosition >= cellItems.size()) {
            return null;
        }
        List<?> row = cellItems.get(rowPosition);
        return row != null && columnPosition >= 0 && columnPosition < row.size() ? row.get(columnPosition) : null;
    }

    @Nullable
    public Object getRowHeaderItem(int rowPosition) {
        return rowPosition >= 0 && rowPosition < rowHeaderItems.size() ? rowHeaderItems.get(rowPosition) : null;
    }

    @Nullable
    public TableView getTableView() {
        return tableView;
    }

    public void setTableView(@Nullable TableView tableView) {
        this.tableView = tableView;
    }
}
