package com.jalverel.helpontour.data.models

// The menu item parameter blocks; only used as types so far.
class LinkItemParams

class MembershipLinkItemParams

class NotificationsItemParams

class ScannerItemParams
