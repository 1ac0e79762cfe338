package com.brilano.entity

/**
 * Carries nothing. BaseActivity and BaseFragment subscribe to it so that every EventBus subscriber
 * class has at least one @Subscribe method.
 */
class EventEmptyEntity
