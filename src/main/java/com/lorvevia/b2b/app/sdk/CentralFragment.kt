/*
 * Abstract Fragment subclass marked @Keep that adds no members.
 */
package com.lorvevia.b2b.app.sdk

import androidx.annotation.Keep
import androidx.fragment.app.Fragment

@Keep
abstract class CentralFragment: Fragment()
