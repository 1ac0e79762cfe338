package com.brilano.mine.entity

/**
 * Answer of a gold price lock (POST /api/app/front/gold/recycle/lock). No caller reads a field of
 * it yet.
 */
class GoldLockEntity
