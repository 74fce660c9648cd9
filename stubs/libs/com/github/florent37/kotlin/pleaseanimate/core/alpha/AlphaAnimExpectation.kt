// Stand-in for com.github.florent37.kotlin.pleaseanimate (alpha expectation): the view ends at the
// given alpha; not the original code.
package com.github.florent37.kotlin.pleaseanimate.core.alpha

import com.github.florent37.kotlin.pleaseanimate.core.AnimExpectation

class AlphaAnimExpectation(val alpha: Float) : AnimExpectation()
