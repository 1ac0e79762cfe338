package com.brilano.order.entity

/**
 * Reply of gold/recycle/complete/{id}. No caller reads a field of it.
 */
class GoldRecycleEntity
