/* Stands for the function types under invented names. */
package functions

typealias ClickCallback = () -> Unit
typealias ComposeConsumer1 = (Any?) -> Any?
typealias ContentSlot = (Any?, Any?, Any?) -> Any?
