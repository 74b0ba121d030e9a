package app.tooltip;

/**
 * The side of the bubble that carries the arrow, i.e. the side that faces the anchor.
 */
public enum Direction {
    LEFT, TOP, RIGHT, BOTTOM
}
