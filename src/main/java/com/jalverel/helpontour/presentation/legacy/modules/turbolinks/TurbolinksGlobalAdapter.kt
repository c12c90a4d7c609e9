package com.jalverel.helpontour.presentation.legacy.modules.turbolinks

/**
 * Where a TurbolinksFragment sends the links tapped in its page.
 */
class TurbolinksGlobalAdapter {
    var onOpenTurbolink: ((url: String) -> Unit)? = null
    var onOpenWebLink: ((url: String) -> Unit)? = null
}
