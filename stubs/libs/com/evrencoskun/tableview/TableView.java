// Stand-in for com.evrencoskun.tableview (TableView): a small table built on RecyclerViews — a
// corner view, a column header row, a row header column and a grid of cell rows — showing the data
// of its AbstractTableAdapter. Columns take the width of their widest item, rows the height of
// their tallest item; the header row and the cells scroll sideways together, the row headers and
// the cells scroll up and down together. Not the original code.
package com.evrencoskun.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

/**
 * Lays the table out from plain RecyclerViews: a corner, a sideways list of column headers, a
 * vertical list of row headers, and one sideways list of cells per row, all inside a single
 * HorizontalScrollView. The measureItems method binds every item once off screen, then gives each
 * column the width of its widest item and each row the height of its tallest. This stub has no
 * sorting, filtering, selection or hiding of rows and columns, which the library's TableView
 * offers.
 */
public class TableView extends FrameLayout {

    private final FrameLayout cornerContainer;
    private final RecyclerView rowHeaderRecycler;
    private final RecyclerView columnHeaderRecycler;
    private final RecyclerView cellRecycler;
    private final RecyclerView.RecycledViewPool cellPool = new RecyclerView.RecycledViewPool();

    private AbstractTableAdapter adapter;
    private int[] columnWidths = new int[0];
    private int[] rowHeights = new int[0];
    private int rowHeaderWidth;
    private int headerHeight;
    private boolean syncingScroll;

    public TableView(@NonNull Context context) {
        this(context, null);
    }

    public TableView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TableView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        addView(root, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // row header side: corner on top of the row headers
        LinearLayout headerSide = new LinearLayout(context);
        headerSide.setOrientation(LinearLayout.VERTICAL);
        root.addView(headerSide, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        cornerContainer = new FrameLayout(context);
        headerSide.addView(cornerContainer, new LinearLayout.LayoutParams(0, 0));

        rowHeaderRecycler = new RecyclerView(context);
        rowHeaderRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rowHeaderRecycler.setAdapter(new RowHeaderAdapter());
        headerSide.addView(rowHeaderRecycler, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // cell side: column headers on top of the cell rows, scrolling sideways together
        HorizontalScrollView horizontalScroll = new HorizontalScrollView(context);
        horizontalScroll.setFillViewport(true);
        root.addView(horizontalScroll, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        LinearLayout cellSide = new LinearLayout(context);
        cellSide.setOrientation(LinearLayout.VERTICAL);
        horizontalScroll.addView(cellSide, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        columnHeaderRecycler = new RecyclerView(context);
        columnHeaderRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        columnHeaderRecycler.setAdapter(new ColumnHeaderAdapter());
        columnHeaderRecycler.setNestedScrollingEnabled(false);
        cellSide.addView(columnHeaderRecycler, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        cellRecycler = new RecyclerView(context);
        cellRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        cellRecycler.setAdapter(new CellRowsAdapter());
        cellSide.addView(cellRecycler, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        rowHeaderRecycler.addOnScrollListener(new VerticalSync(cellRecycler));
        cellRecycler.addOnScrollListener(new VerticalSync(rowHeaderRecycler));
    }

    public void setAdapter(@Nullable AbstractTableAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.setTableView(null);
        }
        this.adapter = adapter;
        cornerContainer.removeAllViews();
        if (adapter != null) {
            adapter.setTableView(this);
            View corner = adapter.onCreateCornerView(cornerContainer);
            if (corner != null) {
                cornerContainer.addView(corner, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        onDataChanged();
    }

    @Nullable
    public AbstractTableAdapter getAdapter() {
        return adapter;
    }

    /** Called by the adapter when its items change: sizes the columns and rows and rebinds everything. */
    public void onDataChanged() {
        measureItems();
        ViewGroup.LayoutParams cornerParams = cornerContainer.getLayoutParams();
        cornerParams.width = rowHeaderWidth;
        cornerParams.height = headerHeight;
        cornerContainer.setLayoutParams(cornerParams);
        notifyAll(rowHeaderRecycler);
        notifyAll(columnHeaderRecycler);
        notifyAll(cellRecycler);
    }

    @SuppressWarnings("NotifyDataSetChanged")
    private static void notifyAll(RecyclerView recycler) {
        RecyclerView.Adapter<?> recyclerAdapter = recycler.getAdapter();
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    private int columnCount() {
        return adapter == null ? 0 : adapter.getColumnCount();
    }

    private int rowCount() {
        return adapter == null ? 0 : adapter.getRowCount();
    }

    private int cellCount(int row) {
        if (adapter == null || row >= adapter.getCellItems().size() || adapter.getCellItems().get(row) == null) {
            return 0;
        }
        return adapter.getCellItems().get(row).size();
    }

    /** Creates and binds every item once, off screen, to find each column's width and each row's height. */
    private void measureItems() {
        int columns = columnCount();
        int rows = rowCount();
        columnWidths = new int[columns];
        rowHeights = new int[rows];
        rowHeaderWidth = 0;
        headerHeight = 0;
        if (adapter == null) {
            return;
        }
        if (cornerContainer.getChildCount() > 0) {
            View corner = cornerContainer.getChildAt(0);
            measureUnspecified(corner);
            rowHeaderWidth = corner.getMeasuredWidth();
            headerHeight = corner.getMeasuredHeight();
        }
        for (int col = 0; col < columns; col++) {
            AbstractViewHolder holder = adapter.onCreateColumnHeaderViewHolder(columnHeaderRecycler, adapter.getColumnHeaderItemViewType(col));
            adapter.onBindColumnHeaderViewHolder(holder, adapter.getColumnHeaderItems().get(col), col);
            measureUnspecified(holder.itemView);
            columnWidths[col] = Math.max(columnWidths[col], holder.itemView.getMeasuredWidth());
            headerHeight = Math.max(headerHeight, holder.itemView.getMeasuredHeight());
        }
        for (int row = 0; row < rows; row++) {
            if (row < adapter.getRowHeaderItems().size()) {
                AbstractViewHolder holder = adapter.onCreateRowHeaderViewHolder(rowHeaderRecycler, adapter.getRowHeaderItemViewType(row));
                adapter.onBindRowHeaderViewHolder(holder, adapter.getRowHeaderItem(row), row);
                measureUnspecified(holder.itemView);
                rowHeaderWidth = Math.max(rowHeaderWidth, holder.itemView.getMeasuredWidth());
                rowHeights[row] = Math.max(rowHeights[row], holder.itemView.getMeasuredHeight());
            }
            int cells = cellCount(row);
            for (int col = 0; col < cells; col++) {
                AbstractViewHolder holder = adapter.onCreateCellViewHolder(cellRecycler, adapter.getCellItemViewType(col));
                adapter.onBindCellViewHolder(holder, adapter.getCellItem(col, row), col, row);
                measureUnspecified(holder.itemView);
                if (col < columns) {
                    columnWidths[col] = Math.max(columnWidths[col], holder.itemView.getMeasuredWidth());
                }
                rowHeights[row] = Math.max(rowHeights[row], holder.itemView.getMeasuredHeight());
            }
        }
    }

    private static void measureUnspecified(View view) {
        int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
    }

    private static void applySize(View itemView, int width, int height) {
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        if (params == null) {
            params = new RecyclerView.LayoutParams(width, height);
        }
        if (width > 0) {
            params.width = width;
        }
        if (height > 0) {
            params.height = height;
        }
        itemView.setLayoutParams(params);
    }

    private int columnWidth(int col) {
        return col < columnWidths.length ? columnWidths[col] : 0;
    }

    private int rowHeight(int row) {
        return row < rowHeights.length ? rowHeights[row] : 0;
    }

    /** Keeps the row headers and the cell rows at the same vertical offset. */
    private final class VerticalSync extends RecyclerView.OnScrollListener {
        private final RecyclerView other;

        VerticalSync(RecyclerView other) {
            this.other = other;
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (syncingScroll || dy == 0) {
                return;
            }
            syncingScroll = true;
            try {
                other.scrollBy(0, dy);
            } finally {
                syncingScroll = false;
            }
        }
    }

    private final class ColumnHeaderAdapter extends RecyclerView.Adapter<AbstractViewHolder> {
        @NonNull
        @Override
        public AbstractViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return adapter.onCreateColumnHeaderViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull AbstractViewHolder holder, int position) {
            adapter.onBindColumnHeaderViewHolder(holder, adapter.getColumnHeaderItems().get(position), position);
            applySize(holder.itemView, columnWidth(position), headerHeight);
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getColumnHeaderItemViewType(position);
        }

        @Override
        public int getItemCount() {
            return columnCount();
        }
    }

    private final class RowHeaderAdapter extends RecyclerView.Adapter<AbstractViewHolder> {
        @NonNull
        @Override
        public AbstractViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return adapter.onCreateRowHeaderViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull AbstractViewHolder holder, int position) {
            adapter.onBindRowHeaderViewHolder(holder, adapter.getRowHeaderItem(position), position);
            applySize(holder.itemView, rowHeaderWidth, rowHeight(position));
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getRowHeaderItemViewType(position);
        }

        @Override
        public int getItemCount() {
            return adapter == null ? 0 : adapter.getRowHeaderItems().size();
        }
    }

    /** One item per table row; each holds a sideways RecyclerView of that row's cells. */
    private final class CellRowsAdapter extends RecyclerView.Adapter<CellRowHolder> {
        @NonNull
        @Override
        public CellRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView rowRecycler = new RecyclerView(parent.getContext());
            rowRecycler.setLayoutManager(new LinearLayoutManager(parent.getContext(), RecyclerView.HORIZONTAL, false));
            rowRecycler.setRecycledViewPool(cellPool);
            rowRecycler.setNestedScrollingEnabled(false);
            rowRecycler.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new CellRowHolder(rowRecycler);
        }

        @Override
        public void onBindViewHolder(@NonNull CellRowHolder holder, int position) {
            holder.cells.row = position;
            holder.cells.notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return adapter == null ? 0 : adapter.getCellItems().size();
        }
    }

    private final class CellRowHolder extends RecyclerView.ViewHolder {
        final CellsAdapter cells = new CellsAdapter();

        CellRowHolder(RecyclerView rowRecycler) {
            super(rowRecycler);
            rowRecycler.setAdapter(cells);
        }
    }

    private final class CellsAdapter extends RecyclerView.Adapter<AbstractViewHolder> {
        int row;

        @NonNull
        @Override
        public AbstractViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return adapter.onCreateCellViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull AbstractViewHolder holder, int position) {
            adapter.onBindCellViewHolder(holder, adapter.getCellItem(position, row), position, row);
            applySize(holder.itemView, columnWidth(position), rowHeight(row));
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getCellItemViewType(position);
        }

        @Override
        public int getItemCount() {
            return adapter == null ? 0 : cellCount(row);
        }
    }
}
