// Stand-in server, menu endpoint: the items of the central button's menu, kept in memory (`menu`) as they were added.
package standin

import java.util.concurrent.CopyOnWriteArrayList

class MenuStore {
    val items = CopyOnWriteArrayList<Map<String, Any?>>()
}

val StandInServer.menu: MenuStore get() = store(MenuStore::class.java) { MenuStore() }

fun StandInServer.menuRoutes() {
    route("GET", "/menu_items") { StandInServer.json(menu.items) }
}
