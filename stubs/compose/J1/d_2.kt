/* Stands for IntRange's constructor (d_2(first, last, step id)). */
package J1

fun d_2(first: Int, last: Int, kind: Int): IntRange = IntRange(first, last)
