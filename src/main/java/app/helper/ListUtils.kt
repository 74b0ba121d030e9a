package app.helper

/**
 * True when both lists have the same size and the mapped keys are equal pairwise, in order.
 */
fun <T, K> equalsByMapper(a: List<T>, b: List<T>, mapper: (T) -> K): Boolean =
    a.size == b.size && a.indices.all { mapper(a[it]) == mapper(b[it]) }
