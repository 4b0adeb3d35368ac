/*
 * Holds a replaceable lambda that supplies ViewModelInjectors; the class declares no members.
 */
package app.layout.lookahead

class CoordinatesScope(private var scopeCoordinates: () -> ViewModelInjectors) : OptionsSkinViewModel {
}
