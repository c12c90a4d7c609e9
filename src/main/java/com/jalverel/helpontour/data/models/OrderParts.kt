package com.jalverel.helpontour.data.models

// Parts of an order; only used as types so far.
class Address

class CreditCard

class LineItem

class PaymentMethod
