/*
 * Describes a set of departure features for one direction and platform, as boolean flags plus one
 * Aanwezigheid value, all defaulting to false or Nee. Equality, hashing and toString cover all
 * nine fields. toString uses the capitalised names that the serializer also uses as element names.
 */
package briberia

import kotlinx.serialization.Serializable

/**
 * Only richting and perron are required; the other defaults match what the serializer assumes when
 * an element is absent.
 */
@Serializable(with = WtsPerRichtingSerializer::class)
class WtsPerRichting(
    val richting:                  String,
    val perron:                    String,
    val vertrekOpBasisVanSein:     Boolean   = false,
    val vertrekOpBasisVanKlok:     Boolean   = false,
    val vertrekSeinlichtAanwezig:  Aanwezigheid = Aanwezigheid.Nee,
    val boog:                      Boolean   = false,
    val medewerkerkastAanwezig:    Boolean   = false,
    val aftellerVertrekSeinlicht:  Boolean   = false,
    val aftellerVoorSpoorwegOvergang: Boolean = false,
) {
    /**
     * Compares each of the nine properties in declaration order and returns false at the first
     * difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WtsPerRichting) return false
        if (richting != other.richting) return false
        if (perron != other.perron) return false
        if (vertrekOpBasisVanSein != other.vertrekOpBasisVanSein) return false
        if (vertrekOpBasisVanKlok != other.vertrekOpBasisVanKlok) return false
        if (vertrekSeinlichtAanwezig != other.vertrekSeinlichtAanwezig) return false
        if (boog != other.boog) return false
        if (medewerkerkastAanwezig != other.medewerkerkastAanwezig) return false
        if (aftellerVertrekSeinlicht != other.aftellerVertrekSeinlicht) return false
        return aftellerVoorSpoorwegOvergang == other.aftellerVoorSpoorwegOvergang
    }

    /**
     * Folds all fields with a multiplier of 31, starting from richting, so instances that are
     * equal under equals get the same hash.
     */
    override fun hashCode(): Int {
        var result = richting.hashCode()
        result = result * 31 + perron.hashCode()
        result = result * 31 + vertrekOpBasisVanSein.hashCode()
        result = result * 31 + vertrekOpBasisVanKlok.hashCode()
        result = result * 31 + vertrekSeinlichtAanwezig.hashCode()
        result = result * 31 + boog.hashCode()
        result = result * 31 + medewerkerkastAanwezig.hashCode()
        result = result * 31 + aftellerVertrekSeinlicht.hashCode()
        result = result * 31 + aftellerVoorSpoorwegOvergang.hashCode()
        return result
    }

    override fun toString() =
        "WtsPerRichting(Richting=$richting, Perron=$perron, " +
                "VertrekOpBasisVanSein=$vertrekOpBasisVanSein, " +
                "VertrekOpBasisVanKlok=$vertrekOpBasisVanKlok, " +
                "VertrekSeinlichtAanwezig=$vertrekSeinlichtAanwezig, " +
                "Boog=$boog, " +
                "MedewerkerkastAanwezig=$medewerkerkastAanwezig, " +
                "AftellerVertrekSeinlicht=$aftellerVertrekSeinlicht, " +
                "AftellerVoorSpoorwegOvergang=$aftellerVoorSpoorwegOvergang)"
}
