// From the backend's train ride (BriberiaDto and its stops) to the domain's (briberia.*): a
// cancelled ride becomes VervallenBriberia, a running one RijdendBriberia with one stop class per
// stopSoort. Only what both sides have is carried over.
package app.data.http

import briberia.Aankomst
import briberia.Aanwezigheid
import briberia.Briberia
import briberia.InternationaalAankomst
import briberia.InternationaalTussen
import briberia.InternationaalVertrek
import briberia.MaterieelDeel
import briberia.MaterieelNummer
import briberia.MaterieelStatus
import briberia.MaterieelType
import briberia.RijdendBriberia
import briberia.StopSpoor
import briberia.StopTijd
import briberia.BriberiaType
import briberia.BriberiaStop
import briberia.Tunnel
import briberia.TussenStop
import briberia.VertrekStop
import briberia.VervallenBriberia
import briberia.VervallenStop
import briberia.Wts
import briberia.WtsPerRichting

/** The domain's train ride; throws IllegalArgumentException when a field it needs is missing. */
fun BriberiaDto.toBriberia(): Briberia {
    // The date is checked before the cancelled flag, so even a cancelled ride without datum
    // throws, with a message such as "Briberia 1234 without datum".
    val dag = requireNotNull(datum) { "Briberia $treinnummer without datum" }
    // A cancelled ride keeps only its number and date; its stops and type are never read, so a
    // missing type or a malformed stop does not throw here.
    if (isVervallen) return VervallenBriberia(treinnummer, dag)
    // A null stop list becomes an empty ride, but any stop that fails to map makes the whole ride
    // throw.
    return RijdendBriberia(
        treinnummer = treinnummer,
        datum = dag,
        stops = stops.orEmpty().map { it.toTreinStop() },
        type = BriberiaType.valueOf(requireNotNull(type) { "Briberia $treinnummer without type" }.name),
    )
}

/** The domain's stop of the kind that stopSoort names. */
fun BriberiaStopDto.toTreinStop(): BriberiaStop {
    // Both location names are required for every stop kind, the Vervallen kind included.
    val afkorting = required(locatieAfkorting, "locatieAfkorting")
    val volledig = required(locatieVolledig, "locatieVolledig")
    // The when has no else branch, so a new StopSoortDto constant needs its own branch here.
    return when (required(stopSoort, "stopSoort")) {
        StopSoortDto.Vertrek -> VertrekStop(
            locatieAfkorting = afkorting,
            locatieVolledig = volledig,
            vertrektijd = required(vertrektijd, "vertrektijd").toStopTijd(),
            vertrekperron = required(vertrekspoor, "vertrekspoor").toStopSpoor(),
            wts = wts?.toWts() ?: Wts.New,
            tunnel = tunnel.toTunnel(),
            materieeldelen = materieelDelen(),
        )
        StopSoortDto.Tussen -> TussenStop(
            locatieAfkorting = afkorting,
            locatieVolledig = volledig,
            vertrektijd = required(vertrektijd, "vertrektijd").toStopTijd(),
            perron = required(vertrekspoor ?: aankomstspoor, "vertrekspoor").toStopSpoor(),
            aankomsttijd = required(aankomsttijd, "aankomsttijd").toStopTijd(),
            wts = wts?.toWts() ?: Wts.New,
            tunnel = tunnel.toTunnel(),
            materieeldelen = materieelDelen(),
        )
        // Arrival stops take no wts or tunnel, even when the backend sends them.
        StopSoortDto.Aankomst -> Aankomst(
            locatieAfkorting = afkorting,
            locatieVolledig = volledig,
            aankomsttijd = required(aankomsttijd, "aankomsttijd").toStopTijd(),
            aankomstperron = required(aankomstspoor, "aankomstspoor").toStopSpoor(),
            materieeldelen = materieelDelen(),
        )
        // A cancelled stop keeps only its location; any times or platforms it carries are dropped.
        StopSoortDto.Vervallen -> VervallenStop(locatieAfkorting = afkorting, locatieVolledig = volledig)
        // International stops carry only their times: no platform, wts, tunnel or rolling stock.
        StopSoortDto.InternationaalVertrek -> InternationaalVertrek(
            locatieAfkorting = afkorting,
            locatieVolledig = volledig,
            vertrektijd = required(vertrektijd, "vertrektijd").toStopTijd(),
        )
        StopSoortDto.InternationaalTussen -> InternationaalTussen(
            locatieAfkorting = afkorting,
            locatieVolledig = volledig,
            vertrektijd = required(vertrektijd, "vertrektijd").toStopTijd(),
            aankomsttijd = required(aankomsttijd, "aankomsttijd").toStopTijd(),
        )
        StopSoortDto.InternationaalAankomst -> InternationaalAankomst(
            locatieAfkorting = afkorting,
            locatieVolledig = volledig,
            aankomsttijd = required(aankomsttijd, "aankomsttijd").toStopTijd(),
        )
    }
}

/**
 * The message names the stop and kind, for example "Stop Ut (Vertrek) without vertrektijd".
 */
private fun <T : Any> BriberiaStopDto.required(value: T?, name: String): T =
    requireNotNull(value) { "Stop $locatieAfkorting ($stopSoort) without $name" }

/**
 * The field is a List<*>, so each element is cast; an element of another type throws
 * ClassCastException rather than IllegalArgumentException.
 */
private fun BriberiaStopDto.materieelDelen(): List<MaterieelDeel> =
    materieeldelen.orEmpty().map { (it as MaterieelDeelDto).toMaterieelDeel() }

fun StopTijdDto.toStopTijd(): StopTijd =
    StopTijd(requireNotNull(tijd) { "StopTijd without tijd" }, vertragingInSeconden.toLong(), isDint)

fun StopSpoorDto.toStopSpoor(): StopSpoor = StopSpoor(requireNotNull(spoor) { "StopSpoor without spoor" }, isGewijzigd)

/** No tunnel information: no tunnel known, marked as an error. */
fun TunnelDto?.toTunnel(): Tunnel = if (this == null) Tunnel(hasTunnel = false, hasError = true) else Tunnel(hasTunnel, hasError)

fun WtsDto.toWts(): Wts = Wts(
    WtsPerRichting = wtsPerRichting.map { it.toWtsPerRichting() },
    HasError = hasError,
    IsUnknown = isUnknown,
)

fun WtsPerRichtingDto.toWtsPerRichting(): WtsPerRichting = WtsPerRichting(
    richting = richting,
    perron = perron,
    vertrekOpBasisVanSein = vertrekOpBasisVanSein,
    vertrekOpBasisVanKlok = vertrekOpBasisVanKlok,
    vertrekSeinlichtAanwezig = Aanwezigheid.valueOf(vertrekSeinlicht.name),
    boog = boog,
    medewerkerkastAanwezig = medewerkerkastAanwezig,
    aftellerVertrekSeinlicht = aftellerVertrekSeinlicht,
    aftellerVoorSpoorwegOvergang = aftellerVoorSpoorwegOvergang,
)

internal fun MaterieelDeelDto.toMaterieelDeel(): MaterieelDeel = MaterieelDeel(
    status = MaterieelStatus.valueOf(status.name),
    nummer = MaterieelNummer(nummer.value),
    type = MaterieelType(type.code, type.indicatie),
    aantalBakken = aantalBakken,
)
