package com.brilano.order.entity

/**
 * Reply of order/computed/price. No caller reads a field of it.
 */
class ConfigOrderPriceEntity
