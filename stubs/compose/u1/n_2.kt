/* Stands for kotlin.Unit (n_2; n_2.a is the Unit value). */
package u1

typealias n_2 = Unit

val Unit.a: Unit get() = Unit
