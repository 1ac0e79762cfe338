package com.brilano.module.entity

/**
 * Element of the home data's "explosiveMoney" list. No caller reads any of its fields.
 */
class ExplosiveMoneyEntity
