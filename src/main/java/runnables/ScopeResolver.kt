package runnables

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/** Resolves an instance of [clazz] from [scope]. */
object ScopeResolver {

    fun resolve(scope:Scope,
                scopeId:String,
                parameters: DefinitionParameters,
                parametersId: String,
                clazz: Class<*>,
                qualifier:Qualifier?,
                function: () -> Any?):Any?{

        // The Class is converted to its KClass for the lookup; the result may be null.
        val definitions: Any? = scope.a(clazz.kotlin,qualifier,function)

        return definitions

    }

}
