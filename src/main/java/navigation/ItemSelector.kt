/*
 * One callback that takes a menu item id and returns a Boolean.
 */
package navigation

interface ItemSelector {
    fun selectMenuItem(itemId: Int): Boolean
}
