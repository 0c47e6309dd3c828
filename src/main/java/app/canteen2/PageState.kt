/*
 * Names the two page states: the meal menu and a canteen's detail page.
 */
package app.canteen2

enum class PageState { MENU, CANTEEN_DETAIL }
