// Stand-in for com.github.florent37.kotlin.pleaseanimate (core.AnimExpectation): the base of every
// expectation (scale, position, rotation, alpha) that describes how a view should end up; not the
// original code.
package com.github.florent37.kotlin.pleaseanimate.core

abstract class AnimExpectation
