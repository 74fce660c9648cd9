package grid

/**
 * Scroll direction of custom.SpannedGridLayoutManager.
 */
enum class Orientation {
    VERTICAL
}
